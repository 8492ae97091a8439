package business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.ai.photoart.fx.BusinessTypeResolver.BusinessTypeMatcher;
import com.ai.photoart.fx.ui.photo.basic.StyleTitles;
import com.ai.photoeditor.fx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import editor.EditorActions;

/**
 * The lookups of the business kinds by the type a style, task or recommend carries, as the pages use them for the
 * titles and progress times (StyleTitles), the editor's tools (EditorActions) and the video tools
 * (BusinessTypeMatcher).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BusinessKindsTest {

    @Test
    public void eachBusinessIsFoundByItsTypeAndUnknownTypesByNone() {
        for (BusinessType type : BusinessType.values()) {
            assertSame(type, BusinessType.fromType(type.getBusinessType()));
        }
        assertNull(BusinessType.fromType(null));
        assertNull(BusinessType.fromType("no_such_business"));

        Application context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.kiss_everywhere),
                StyleTitles.getTitle(context, BusinessType.EVERYWHERE_KISS.getBusinessType()));
        assertEquals("", StyleTitles.getTitle(context, "no_such_business"));
        // a video business runs its progress far longer than a photo business or an unknown one
        long video = StyleTitles.getDuration(BusinessType.IMAGE_TO_VIDEO.getBusinessType());
        long photo = StyleTitles.getDuration(BusinessType.TEXT_TO_IMAGE.getBusinessType());
        assertEquals(90_000L, video);
        assertEquals(15_000L, photo);
        assertEquals(photo, StyleTitles.getDuration("no_such_business"));
        assertEquals(video, StyleTitles.getDuration(BusinessType.EVERYWHERE_KISS.getBusinessType()));
    }

    @Test
    public void editorToolsAndVideoToolsAreFoundByTheirTypes() {
        for (EditorActions action : EditorActions.values()) {
            assertSame(action, EditorActions.fromType(action.getKey()));
        }
        // a type that names no tool is none of them
        assertNull(EditorActions.fromType("no_such_tool"));
        assertNull(EditorActions.fromType(null));

        assertSame(BusinessTypeMatcher.VIDEO_FRAMES,
                BusinessTypeMatcher.match(BusinessTypeMatcher.VIDEO_FRAMES.getBusinessType()));
        assertSame(BusinessTypeMatcher.VIDEO_EXTEND,
                BusinessTypeMatcher.match(BusinessTypeMatcher.VIDEO_EXTEND.getBusinessType()));
        assertSame(BusinessTypeMatcher.OTHER, BusinessTypeMatcher.match(null));
        assertSame(BusinessTypeMatcher.OTHER, BusinessTypeMatcher.match(BusinessType.FACE_SWAP.getBusinessType()));
    }
}
