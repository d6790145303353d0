package dynamic.school.ui.prelogin.other;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

/**
 * Navigation arguments for the in-app web page: the address to load (required) and the toolbar
 * title (the destination's label "{toolbarTitle}"; a missing one falls back to "").
 */
public final class WebViewFragmentArgs implements NavArgs {

    public final String url;
    public final String toolbarTitle;

    public WebViewFragmentArgs(String url, String toolbarTitle) {
        this.url = url;
        this.toolbarTitle = toolbarTitle;
    }

    /** A missing or null url throws IllegalArgumentException, as does a toolbarTitle key holding null. */
    public static WebViewFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        String url = bundle.getString("url");
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        String toolbarTitle = "";
        if (bundle.containsKey("toolbarTitle")) {
            toolbarTitle = bundle.getString("toolbarTitle");
            if (toolbarTitle == null) {
                throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
            }
        }
        return new WebViewFragmentArgs(url, toolbarTitle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WebViewFragmentArgs)) return false;
        WebViewFragmentArgs other = (WebViewFragmentArgs) obj;
        return url.equals(other.url) && toolbarTitle.equals(other.toolbarTitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, toolbarTitle);
    }

    @Override
    public String toString() {
        return "WebViewFragmentArgs(url=" + url + ", toolbarTitle=" + toolbarTitle + ")";
    }
}
