/*
 * With kind 0, setUp clears the layout's stored end-icon long-click listener and the ones set on
 * the icon view directly and through IconCache; any other kind makes setUp do nothing.
 */
package app.textfield.ui;

import com.google.android.material.internal.CheckableImageButton;
import app.camera.utils.IconCache;

public final class EndIconTeardownDelegate extends EndIconDelegate {
    /**
     * Selects setUp's behaviour; only 0 does anything.
     */
    public final int kind;

    public EndIconTeardownDelegate(InputLayout inputLayout, int kind) {
        super(inputLayout);
        this.kind = kind;
    }

    @Override
    public void setUp() {
        switch (this.kind) {
            case 0:
                InputLayout inputLayout = this.endLayout;
                inputLayout.endIconOnLongClickListener = null;
                CheckableImageButton icon = inputLayout.endIconView;
                icon.setOnLongClickListener(null);
                IconCache.setLongClickListener(icon, null);
                break;
            default:
                break;
        }
    }
}
