// Stands in for the app's backend (part of the stand-in server, see BackendServer): the AI generation is a
// service the stand-in does not rebuild, so a finished task's result is computed from the task's own input:
// the uploaded images come back as a toned, posterized blend of them all (only the masked part for a masked edit),
// a file that is no decodable image comes back as a copy of its bytes, and a prompt alone gives a picture whose
// colours and bands are drawn from the prompt's text. Face lists are the boxes of the separate skin-toned regions.
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

final class ResultRenderer {

    /** A computed file: its bytes, content type and file name extension. */
    static final class Result {
        final byte[] data;
        final String contentType;
        final String extension;

        Result(byte[] data, String contentType, String extension) {
            this.data = data;
            this.contentType = contentType;
            this.extension = extension;
        }
    }

    /** Width, height and the face boxes (left, top, right, bottom each; none when no face) of an image. */
    static final class FaceScan {
        final int width;
        final int height;
        final List<int[]> boxes;

        FaceScan(int width, int height, List<int[]> boxes) {
            this.width = width;
            this.height = height;
            this.boxes = boxes;
        }
    }

    private static final int PROMPT_IMAGE_SIZE = 512;

    private ResultRenderer() {
    }

    static BufferedImage decode(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The styled blend of the inputs (each later image stretched over the first, whose contentType and fileName
     * are given); mask (may be null) limits the styling to its light pixels, the others keep the first image.
     */
    static Result fromImages(List<byte[]> inputs, String contentType, String fileName, byte[] mask) {
        BufferedImage image = decode(inputs.get(0));
        if (image == null) {
            return new Result(inputs.get(0).clone(), contentType == null ? "application/octet-stream" : contentType,
                    extensionOf(fileName, "bin"));
        }
        List<BufferedImage> images = new ArrayList<>();
        for (byte[] input : inputs) {
            BufferedImage decoded = decode(input);
            if (decoded != null) {
                images.add(decoded);
            }
        }
        BufferedImage maskImage = decode(mask);
        int width = image.getWidth();
        int height = image.getHeight();
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                boolean styled = maskImage == null || isLight(maskImage, x * maskImage.getWidth() / width,
                        y * maskImage.getHeight() / height);
                out.setRGB(x, y, styled ? tone(blend(images, x, y, width, height)) : rgb & 0xFFFFFF);
            }
        }
        boolean jpeg = isJpeg(contentType, fileName);
        return new Result(encode(out, jpeg ? "jpg" : "png"), jpeg ? "image/jpeg" : "image/png", jpeg ? "jpg" : "png");
    }

    /** A picture drawn from the text of prompt. */
    static Result fromPrompt(String prompt) {
        byte[] digest = sha256(prompt == null ? "" : prompt);
        int size = PROMPT_IMAGE_SIZE;
        BufferedImage out = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int[] from = {digest[0] & 0xFF, digest[1] & 0xFF, digest[2] & 0xFF};
        int[] to = {digest[3] & 0xFF, digest[4] & 0xFF, digest[5] & 0xFF};
        int bands = 3 + (digest[6] & 0x07);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                double t = (x + y) / (2.0 * (size - 1));
                int band = (int) (t * bands) % 2;
                int r = mix(from[0], to[0], t) ^ (band * 0x20);
                int g = mix(from[1], to[1], t) ^ (band * 0x20);
                int b = mix(from[2], to[2], t) ^ (band * 0x20);
                out.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        return new Result(encode(out, "png"), "image/png", "png");
    }

    /**
     * The size of an image and a box around each separate region of skin-toned pixels (in the order their top
     * left samples are met, row by row); null when data is no image.
     */
    static FaceScan scanFaces(byte[] data) {
        BufferedImage image = decode(data);
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int step = Math.max(1, Math.min(width, height) / 200);
        int cols = (width + step - 1) / step;
        int rows = (height + step - 1) / step;
        boolean[] skin = new boolean[cols * rows];
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                skin[row * cols + col] = isSkin(image.getRGB(col * step, row * step));
            }
        }
        List<int[]> boxes = new ArrayList<>();
        boolean[] seen = new boolean[skin.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start] || seen[start]) {
                continue;
            }
            // the region of skin-toned samples joined to this one (the eight neighbours of each)
            int left = cols, top = rows, right = -1, bottom = -1, count = 0;
            seen[start] = true;
            queue.add(start);
            while (!queue.isEmpty()) {
                int index = queue.poll();
                int col = index % cols;
                int row = index / cols;
                count++;
                left = Math.min(left, col);
                top = Math.min(top, row);
                right = Math.max(right, col);
                bottom = Math.max(bottom, row);
                for (int r = Math.max(0, row - 1); r <= Math.min(rows - 1, row + 1); r++) {
                    for (int c = Math.max(0, col - 1); c <= Math.min(cols - 1, col + 1); c++) {
                        int next = r * cols + c;
                        if (skin[next] && !seen[next]) {
                            seen[next] = true;
                            queue.add(next);
                        }
                    }
                }
            }
            // a region of fewer than 1% of the samples is no face
            if (count * 100 >= skin.length) {
                boxes.add(new int[]{left * step, top * step, Math.min((right + 1) * step, width),
                        Math.min((bottom + 1) * step, height)});
            }
        }
        return new FaceScan(width, height, boxes);
    }

    /** The mean colour of the images at the point (x, y) of a width x height picture. */
    private static int blend(List<BufferedImage> images, int x, int y, int width, int height) {
        int r = 0, g = 0, b = 0;
        for (BufferedImage image : images) {
            int rgb = image.getRGB(x * image.getWidth() / width, y * image.getHeight() / height);
            r += (rgb >> 16) & 0xFF;
            g += (rgb >> 8) & 0xFF;
            b += rgb & 0xFF;
        }
        int n = images.size();
        return ((r / n) << 16) | ((g / n) << 8) | (b / n);
    }

    private static boolean isSkin(int rgb) {
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && Math.abs(r - g) > 15 && r > g && r > b;
    }

    private static boolean isLight(BufferedImage mask, int x, int y) {
        int rgb = mask.getRGB(Math.min(x, mask.getWidth() - 1), Math.min(y, mask.getHeight() - 1));
        int alpha = (rgb >>> 24) & 0xFF;
        int luminance = (((rgb >> 16) & 0xFF) + ((rgb >> 8) & 0xFF) + (rgb & 0xFF)) / 3;
        return alpha > 127 && luminance > 127;
    }

    /** Sepia tone, posterized to four levels per channel. */
    private static int tone(int rgb) {
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;
        int tr = clamp((int) (0.393 * r + 0.769 * g + 0.189 * b));
        int tg = clamp((int) (0.349 * r + 0.686 * g + 0.168 * b));
        int tb = clamp((int) (0.272 * r + 0.534 * g + 0.131 * b));
        return (posterize(tr) << 16) | (posterize(tg) << 8) | posterize(tb);
    }

    private static int posterize(int value) {
        return Math.min(255, (value / 64) * 85);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    private static int mix(int a, int b, double t) {
        return clamp((int) Math.round(a + (b - a) * t));
    }

    private static byte[] encode(BufferedImage image, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (!ImageIO.write(image, format, out)) {
                throw new IllegalStateException("no image writer for " + format);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isJpeg(String contentType, String fileName) {
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        String ext = extensionOf(fileName, "");
        return type.contains("jpeg") || type.contains("jpg") || ext.equals("jpg") || ext.equals("jpeg");
    }

    static String extensionOf(String fileName, String fallback) {
        if (fileName == null) {
            return fallback;
        }
        int slash = fileName.lastIndexOf('/');
        String name = fileName.substring(slash + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return fallback;
        }
        return name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
