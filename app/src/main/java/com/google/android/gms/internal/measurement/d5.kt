package com.google.android.gms.internal.measurement

import android.content.Context
import dynamic.school.base.AppConfig
import dynamic.school.utils.FileOpener

/** The app's own helper (under a borrowed name): opens a server document in whichever app handles it. */
object d5 {
    /** A path relative to the school's address gets that address in front unless [isFullUrl]. */
    @JvmStatic
    fun g(context: Context, path: String, isFullUrl: Boolean) {
        FileOpener.openFile(context, if (isFullUrl || path.contains("://")) path else AppConfig.webUrl + path)
    }
}
