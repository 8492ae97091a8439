package com.ai.photoart.fx.common.utils;

import com.ai.photoart.fx.StringDecoder;

public interface AnalyticsEvents {
    String eventName01 = StringDecoder.decode("", "");
    String eventName02 = StringDecoder.decode("", "");
    String eventName03 = StringDecoder.decode("", "");
    String eventName04 = StringDecoder.decode("", "");

    interface ParamNames {
        String paramName01 = StringDecoder.decode("", "");
        String paramName02 = StringDecoder.decode("", "");
        String paramName03 = StringDecoder.decode("", "");
        String paramName04 = StringDecoder.decode("", "");
        String paramName05 = StringDecoder.decode("", "");
        String paramName06 = StringDecoder.decode("", "");
        String paramName07 = StringDecoder.decode("", "");
        String paramName08 = StringDecoder.decode("", "");
        String paramName09 = StringDecoder.decode("", "");
        String paramName10 = StringDecoder.decode("", "");
        String paramName11 = StringDecoder.decode("", "");
        String paramName12 = StringDecoder.decode("", "");
        String paramName13 = StringDecoder.decode("", "");
        String paramName14 = StringDecoder.decode("", "");
    }

    interface ParamKeys {
        String paramKey01 = StringDecoder.decode("", "");
        String paramKey02 = StringDecoder.decode("", "");
        String paramKey03 = StringDecoder.decode("", "");
        String paramKey04 = StringDecoder.decode("", "");
        String paramKey05 = StringDecoder.decode("", "");
        String paramKey06 = StringDecoder.decode("", "");
        String paramKey07 = StringDecoder.decode("", "");
        String paramKey08 = StringDecoder.decode("", "");
        String paramKey09 = StringDecoder.decode("", "");
        String paramKey10 = StringDecoder.decode("", "");
        String paramKey11 = StringDecoder.decode("", "");
        String paramKey12 = StringDecoder.decode("", "");
        String paramKey13 = StringDecoder.decode("", "");
        String paramKey14 = StringDecoder.decode("", "");
    }

    String eventName05 = StringDecoder.decode("", "");

    String eventName06 = StringDecoder.decode("", "");
    String eventName07 = StringDecoder.decode("", "");
    String eventName08 = StringDecoder.decode("", "");
    String eventName09 = StringDecoder.decode("", "");
    String eventName10 = StringDecoder.decode("", "");
    String eventName11 = StringDecoder.decode("", "");
    String eventName12 = StringDecoder.decode("", "");
    String eventName13 = StringDecoder.decode("", "");
    String eventName14 = StringDecoder.decode("", "");
    String eventName15 = StringDecoder.decode("", "");
    String eventName16 = StringDecoder.decode("", "");
    String eventName17 = StringDecoder.decode("", "");
    String eventName18 = StringDecoder.decode("", "");
    String eventName19 = StringDecoder.decode("", "");
    String eventName20 = StringDecoder.decode("", "");
    String eventName21 = StringDecoder.decode("", "");
    String eventName22 = StringDecoder.decode("", "");
    String eventName23 = StringDecoder.decode("", "");
    String eventName24 = StringDecoder.decode("", "");
    String eventName25 = StringDecoder.decode("", "");
}
