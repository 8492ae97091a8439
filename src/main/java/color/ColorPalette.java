/*
 * Builds a fixed palette of ColorItem entries, each with an int id, a name that is the id as
 * decimal text, and an int color value, and shares one palette through a lazily created instance.
 * Lookups scan the list from the start. A default item with color 0 and name "-1" sits outside the
 * palette, and matches the -1 that a failed lookup returns.
 */
package color;

import com.velritia.collage.view.compose.color.ColorItem;

import java.util.ArrayList;
import java.util.List;

public class ColorPalette {
  /**
   * Stays null until the first getInstance call, which sets it once under the class lock.
   */
  private static ColorPalette instance;

  /**
   * Filled once by the constructor with 65 entries. findNameByColor scans it in insertion order.
   */
  public final List<ColorItem> colors = new ArrayList<>();

  /**
   * Each construction fills its own list; only getInstance hands out a shared palette.
   */
  public ColorPalette() {
    populateColors();
  }

  /**
   * resId is assigned as a field while name and color go through setters. Every call below passes
   * the id's decimal text as the name, which findNameByColor relies on when it parses the name
   * back into an int.
   */
  private ColorItem createColor(int colorId, String colorName, int colorValue) {
    ColorItem colorItem = new ColorItem();
    colorItem.resId = colorId;
    colorItem.setName(colorName);
    colorItem.setColor(colorValue);
    return colorItem;
  }

  public static ColorPalette getInstance() {
    // The unlocked null check skips locking once the palette exists.
    if (instance == null) {
      synchronized(ColorPalette.class) {
        // A thread that waited for the lock sees the palette another thread just built and returns
        // it, so only one is constructed here.
        if (instance != null) {
          return instance;
        }

        instance = new ColorPalette();
      }
    }

    return instance;
  }

  private void populateColors() {
    // Entries are gathered in a local list and appended to colors in one addAll at the end.
    List<ColorItem> list = new ArrayList<ColorItem>();
    // Ids 1, 2, 65, 3, 20, 29, 45, 52, 56, 15, 19, 36, 27 and 11 come first, then the rest in
    // rising order; each id from 1 to 65 appears exactly once.
    list.add(createColor(1, "1", -16777216));
    list.add(createColor(2, "2", -4077878));
    list.add(createColor(65, "65", -15197664));
    list.add(createColor(3, "3", -1));
    list.add(createColor(20, "20", -1710342));
    list.add(createColor(29, "29", -4070168));
    list.add(createColor(45, "45", -607880));
    list.add(createColor(52, "52", -2053614));
    list.add(createColor(56, "56", -876382));
    list.add(createColor(15, "15", -5001812));
    list.add(createColor(19, "19", -9483459));
    list.add(createColor(36, "36", -5517485));
    list.add(createColor(27, "27", -6787342));
    list.add(createColor(11, "11", -110712));
    list.add(createColor(4, "4", -14169345));
    list.add(createColor(5, "5", -15305729));
    list.add(createColor(6, "6", -224492));
    list.add(createColor(7, "7", -1218559));
    list.add(createColor(8, "8", -5375));
    list.add(createColor(9, "9", -65536));
    list.add(createColor(10, "10", -1572816));
    list.add(createColor(12, "12", -1710617));
    list.add(createColor(13, "13", -6446684));
    list.add(createColor(14, "14", -2896698));
    list.add(createColor(16, "16", -5861497));
    list.add(createColor(17, "17", -7175815));
    list.add(createColor(18, "18", -5010321));
    list.add(createColor(21, "21", -3096361));
    list.add(createColor(22, "22", -3365185));
    list.add(createColor(23, "23", -5858626));
    list.add(createColor(24, "24", -6063176));
    list.add(createColor(25, "25", -3311618));
    list.add(createColor(26, "26", -4434705));
    list.add(createColor(28, "28", -1312777));
    list.add(createColor(30, "30", -5771546));
    list.add(createColor(31, "31", -6235921));
    list.add(createColor(32, "32", -8084780));
    list.add(createColor(33, "33", -14856029));
    list.add(createColor(34, "34", -2036817));
    list.add(createColor(35, "35", -3613591));
    list.add(createColor(37, "37", -7091594));
    list.add(createColor(38, "38", -15084878));
    list.add(createColor(39, "39", -16734825));
    list.add(createColor(40, "40", -16735359));
    list.add(createColor(41, "41", -16748971));
    list.add(createColor(42, "42", -855119));
    list.add(createColor(43, "43", -399988));
    list.add(createColor(44, "44", -207243));
    list.add(createColor(46, "46", -611180));
    list.add(createColor(47, "47", -1083392));
    list.add(createColor(48, "48", -1354234));
    list.add(createColor(49, "49", -569062));
    list.add(createColor(50, "50", -9984));
    list.add(createColor(51, "51", -543488));
    list.add(createColor(53, "53", -69646));
    list.add(createColor(54, "54", -535085));
    list.add(createColor(55, "55", -475462));
    list.add(createColor(57, "57", -1730639));
    list.add(createColor(58, "58", -1080707));
    list.add(createColor(59, "59", -1348239));
    list.add(createColor(60, "60", -1347675));
    list.add(createColor(61, "61", -1486187));
    list.add(createColor(62, "62", -1551260));
    list.add(createColor(63, "63", -4653056));
    list.add(createColor(64, "64", -5955263));
    colors.addAll(list);
  }

  /**
   * Returns the parsed name of the first entry whose color equals the argument by exact int
   * comparison, walking up to 65 entries. For example, -1 matches the entry with id 3 and returns
   * 3, while 0 matches nothing and returns -1.
   */
  public int findNameByColor(int color) {
    for (int i = 0; i < colors.size(); i++) {
      ColorItem colorItem = colors.get(i);
      if (color == colorItem.getColor()) {
        // parseInt would throw NumberFormatException on a non-numeric name, but every palette name
        // is numeric.
        return Integer.parseInt(colorItem.getName());
      }
    }
    return -1;
  }

  /**
   * Color 0 matches no palette entry, and the name "-1" equals findNameByColor's not-found result;
   * resId is left unset.
   */
  public ColorItem createDefaultItem() {
    ColorItem colorItem = new ColorItem();
    colorItem.setColor(0);
    colorItem.setName("-1");
    return colorItem;
  }
  public static boolean isBlack(ColorItem colorItem) {
    // Matches only the exact value used by the first palette entry, id 1.
    return colorItem.getColor() == -16777216;
  }
  public static boolean isTransparent(ColorItem colorItem) {
    // True for color 0, the value createDefaultItem uses, so default items test as transparent.
    return colorItem.getColor() == 0;
  }
}
