package com.ai.photoart.fx.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatToGenerateModelTest {

    @Test
    public void promptImagesOutputAndRecommendSurviveTheParcelTheActivityIsStartedWith() {
        PhotoStyleRecommend recommend = new PhotoStyleRecommend();
        recommend.setStyleId("style-7");
        recommend.setBusinessType("edit");
        ChatToGenerateModel model = new ChatToGenerateModel("a cat on the moon",
                new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg")), new OutputConfig("9:16", "720p", 5),
                "banner", recommend);

        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ChatToGenerateModel copy = ChatToGenerateModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("a cat on the moon", copy.getPrompt());
        assertEquals(Arrays.asList("/a.jpg", "/b.jpg"), copy.getImagePaths());
        assertEquals(new OutputConfig("9:16", "720p", 5), copy.getOutputConfig());
        assertEquals("banner", copy.getUtmTag());
        assertEquals("style-7", copy.getUtmRecommend().getStyleId());
        assertEquals("edit", copy.getUtmRecommend().getBusinessType());
    }

    @Test
    public void anEmptyModelHasNoDurationAfterTheParcel() {
        Parcel parcel = Parcel.obtain();
        ChatToGenerateModel.createEmpty().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ChatToGenerateModel copy = ChatToGenerateModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(new OutputConfig(), copy.getOutputConfig());
    }
}
