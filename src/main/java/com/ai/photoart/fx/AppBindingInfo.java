package com.ai.photoart.fx;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class AppBindingInfo {

}
