/*
 * Message carrying a RenderContext and a DrawingContext. The fields are package-private and have
 * no setters, so only this package can assign them. getAssetManager returns the RenderContext and
 * getRenderContext returns the DrawingContext.
 */
package com.ixvevio.charting.visuals.rendering;

import app.render.DrawingContext;
import app.render.RenderContext;

import com.ixvevio.core.utility.messaging.LoggedMessage;

public class RenderContextMessage extends LoggedMessage {
    RenderContext assetManager;
    DrawingContext renderContext;

    public RenderContextMessage(Object obj) {
        super(obj);
    }

    public final RenderContext getAssetManager() {
        return this.assetManager;
    }

    public final DrawingContext getRenderContext() {
        return this.renderContext;
    }
}
