// A stand-in for the onion-diagram module (com.puskal.oniondiagram), which is not served.
package com.puskal.oniondiagram;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Takes the place of the module's OnionDiagramView in layouts; it draws nothing. */
public class OnionDiagramView extends View {
    public OnionDiagramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
