/*
 * One class stands in for several single-method interfaces, and the variant fixed at construction
 * picks a branch inside apply, dispatch and create. The test and b methods ignore the variant. A
 * caller must pair the variant with the interface method it calls, because a variant meant for
 * another method falls to that switch's default branch instead of failing.
 */
package app.adapters;

import app.animation.visible.AppSettingsHolder;

import android.hardware.camera2.TotalCaptureResult;

import androidx.transition.d_2;

import producer.ProducerSink;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.storage.b_2;
import com.google.firebase.storage.p_2;

import java.nio.charset.Charset;
import java.util.List;

import transitions.TransitionObserver;
import transitions.UpdateEvent;

import components.ActionWrapper;
import components.EglSurfaceHolder;

public final class DispatchAdapter implements coil3.h, p_2, encryption.EncryptContinuation, decryption.DecryptContinuation, coding.EncodeContinuation, UpdateEvent, util.Function, ActionWrapper {
    // Picks which of the merged implementations this instance runs.
    public final int variant;

    public DispatchAdapter(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean test(TotalCaptureResult totalCaptureResult) {
        // The check always gets false as its second argument.
        return camera.CaptureResultChecks.check(totalCaptureResult, false);
    }

    @Override
    public final Object apply(Object obj) {
        // Variant 9 encodes a ProducerSink with the default encoder and returns its UTF-8 bytes.
        // Variant 26 returns TRUE and 27 returns null without reading obj.
        switch (this.variant) {
            case 9:
                ProducerSink producerSink = (ProducerSink) obj;
                format.FormatDefaults.DEFAULT.getClass();
                return encoding.Encoders.DEFAULT.encode(producerSink).getBytes(Charset.forName("UTF-8"));
            case 26:
                return Boolean.TRUE;
            case 27:
                return null;
            default:
                // Every other variant expects a List and reports whether it holds Boolean.TRUE:
                // [false, true] gives TRUE and an empty list gives FALSE. A non-List argument
                // throws ClassCastException.
                return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
        }
    }

    @Override
    public final void b(Object obj, b_2 value) {
        // Never returns normally: it always throws the error that AppSettingsHolder builds for
        // obj, and value is not read.
        throw AppSettingsHolder.errorFor(obj);
    }

    @Override
    public final void dispatch(TransitionObserver observer, d_2 transition, boolean flag) {
        // Variants 17 to 19 forward the transition to the start, end and cancel callbacks, and 20
        // pauses. Any other variant resumes. The flag argument is never read.
        switch (this.variant) {
            case 17:
                observer.onStarted(transition);
                break;
            case 18:
                observer.onEnded(transition);
                break;
            case 19:
                observer.onCanceled(transition);
                break;
            case 20:
                observer.onPaused();
                break;
            default:
                observer.onResumed();
                break;
        }
    }

    @Override
    public final Object create(EglSurfaceHolder eglSurfaceHolder) {
        // Variants 14 and 15 pick registrar factories c and b, and every other variant falls
        // through to a.
        switch (this.variant) {
            case 14:
                return TransportRegistrar.c(eglSurfaceHolder);
            case 15:
                return TransportRegistrar.b(eglSurfaceHolder);
            default:
                return TransportRegistrar.a(eglSurfaceHolder);
        }
    }
}
