/*
 * Disposable handle with two modes, chosen by the constructor. Kind 0 is a bus subscription:
 * source holds a WeakReference to the MessageBus, bitmapData holds the message class, and dispose
 * unsubscribes. Kind 1 holds a base64 image string, and an AtomicReference caches the TextureImage
 * decoded on the first getBitmap call; dispose releases that texture.
 */
package com.ixvevio.core.utility.messaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.gl.TextureImage;
import lifecycle.BaseRenderer;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionToken extends BaseRenderer {
    public final int kind;
    public Object source;
    public Serializable bitmapData;

    public SubscriptionToken() {
        this.kind = 0;
    }

    public SubscriptionToken(String stringData) {
        this.kind = 1;
        this.source = new AtomicReference(null);
        this.bitmapData = stringData;
    }

    @Override // lifecycle.BaseRenderer
    public final void dispose() {
        MessageBus messageBus;
        switch (this.kind) {
            case 0:
                messageBus = (MessageBus) ((WeakReference) this.source).get();
                if (messageBus != null) {
                    messageBus.unsubscribe(this);
                    return;
                }
                return;
            default:
                // getAndSet empties the cache before the texture is disposed, so a later getBitmap
                // decodes a fresh texture and a repeated dispose finds null.
                TextureImage textureImage = (TextureImage) ((AtomicReference) this.source).getAndSet(null);
                if (textureImage != null) {
                    textureImage.dispose();
                    return;
                }
                return;
        }
    }

    /**
     * Only valid for kind 1; on a kind 0 token the cast of source fails.
     */
    public TextureImage getBitmap() {
        AtomicReference atomicReference = (AtomicReference) this.source;
        TextureImage textureImage = (TextureImage) atomicReference.get();
        if (textureImage == null) {
            byte[] decode = Base64.decode((String) this.bitmapData, 0);
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            TextureImage textureImage2 = new TextureImage(decodeByteArray);
            atomicReference.set(textureImage2);
            // The Bitmap is recycled after the TextureImage is built from it, and only the texture
            // is cached.
            decodeByteArray.recycle();
            return textureImage2;
        }
        return textureImage;
    }
}
