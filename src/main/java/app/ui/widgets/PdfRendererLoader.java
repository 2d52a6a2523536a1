/*
 * Coroutine body that opens a file as a PdfRenderer and publishes it into a state holder. create
 * copies the captured file and state into a new instance bound to the given continuation, and
 * invoke runs that instance's invokeSuspend at once. The body never suspends: it checks the
 * incoming result, opens the renderer, stores it and returns Unit. Any throwable is rethrown as
 * is.
 */
package app.ui.widgets;

import Hb.ResultKt;
import Hb.Unit;
import Kb.Continuation;
import Lb.CoroutineSingletons;
import Mb.SuspendLambda;
import Ub.Function2;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.io.File;
import md.CoroutineScope;

public final class PdfRendererLoader extends SuspendLambda implements Function2 {
    public final File file;
    public final androidx.compose.runtime.r0_2 rendererState;

    public PdfRendererLoader(File file, androidx.compose.runtime.r0_2 rendererState, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.rendererState = rendererState;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        return new PdfRendererLoader(file, rendererState, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PdfRendererLoader) create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // 0x10000000 is ParcelFileDescriptor's read-only mode; if the file cannot be opened,
            // open throws and the catch below rethrows it.
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(this.file, 0x10000000));
            this.rendererState.setValue(renderer);
        }
        catch(Throwable thrown) {
            // sneakyThrow never returns, so this throw statement only ends the block.
            throw sneakyThrow(thrown);
        }

        return Unit.INSTANCE;
    }

    // Rethrows checked I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
