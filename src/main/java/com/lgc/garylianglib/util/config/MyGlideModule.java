package com.lgc.garylianglib.util.config;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/** Glide's annotation processor turns this module into the generated API GlideApp. */
@GlideModule
public final class MyGlideModule extends AppGlideModule {
}
