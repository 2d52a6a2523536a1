/*
 * Holds up to four captured objects and an integer kind, and when run performs the task that kind
 * picks: running a coroutine block on the current thread, starting an animation after applying its
 * bounds, refreshing a menu and opening a submenu item, closing an RPC stream or notifying its
 * listener, or releasing a reference-counted shared resource. Both constructors fill the same
 * fields; the second takes the receiver first but stores it in e, so every case reads b, c, d and
 * e the same way.
 */
package androidx.room;

import android.animation.ValueAnimator;
import android.view.View;

import animation.AnimationBounds;
import coroutines.CoroutineContext;
import coroutines.InterceptorKey;
import insets.ViewHelper;
import insets.ViewTransition;
import launch.CancellableContinuation;
import launch.CoroutineLauncher;
import menu.MenuBuilder;
import menu.MenuBuilderHolder;
import menu.MenuHost;
import menu.MenuItemImpl;
import rpc.Metadata;
import rpc.Status;
import shared.TaggedHolder;
import transport.ListenerStream;
import transport.Resource;
import transport.ResourceInstance;
import transport.RpcProgress;
import transport.SharedResourceHolder;
import transport.StreamCloser;
import transport.StreamListener;

/** Runnable whose task is chosen by the kind stored in {@code a}. */
public final class T_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public T_2(Object first, Object second, Object third, Object fourth, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
        this.e = fourth;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0: {
                CancellableContinuation continuation = (CancellableContinuation) this.c;
                try {
                    // The interceptor element is removed from the captured context before the S_2
                    // block runs blocking on this thread; any throwable from that run cancels the
                    // continuation instead of escaping run().
                    CoroutineLauncher.runBlocking(((CoroutineContext) this.b).minusKey(InterceptorKey.KEY), new S_2((I_2) this.d, continuation, (V_2) this.e, null));
                } catch (Throwable e) {
                    continuation.cancel(e);
                }
                return;
            }
            case 1: {
                ViewTransition transition = (ViewTransition) this.c;
                AnimationBounds bounds = (AnimationBounds) this.d;
                // Bounds are applied before start() so they are in place when the animator begins.
                ViewHelper.applyAnimation((View) this.b, transition, bounds);
                ((ValueAnimator) this.e).start();
                return;
            }
            case 2: {
                MenuBuilderHolder menuBuilderHolder = (MenuBuilderHolder) this.b;
                if (menuBuilderHolder != null) {
                    // closingSubmenu is true only while update(false) runs, so the host can tell
                    // this refresh apart; a null holder skips the refresh, but the item check
                    // below still runs.
                    TaggedHolder presenter = (TaggedHolder) this.e;
                    ((MenuHost) presenter.owner).closingSubmenu = true;
                    menuBuilderHolder.menu.update(false);
                    ((MenuHost) presenter.owner).closingSubmenu = false;
                }
                MenuItemImpl itemImpl = (MenuItemImpl) this.c;
                // Action flag 4 is passed only for an enabled item that has a submenu; any other
                // item is left alone.
                if (itemImpl.isEnabled() && itemImpl.hasSubMenu()) {
                    ((MenuBuilder) this.d).performItemAction(itemImpl, null, 4);
                }
                return;
            }
            case 3:
                ((StreamCloser) this.e).close((Status) this.b, (RpcProgress) this.c, (Metadata) this.d);
                return;
            case 4: {
                StreamListener listener = (StreamListener) ((org.slf4j.helpers.h) this.e).b;
                RpcProgress progress = (RpcProgress) this.c;
                Metadata trailers = (Metadata) this.d;
                listener.closed((Status) this.b, progress, trailers);
                return;
            }
            case 5: {
                ListenerStream stream = (ListenerStream) this.e;
                // closeNotified is set before the listener is called, so it is recorded even if
                // closed() throws.
                stream.closeNotified = true;
                StreamListener listener = stream.listener;
                RpcProgress progress = (RpcProgress) this.c;
                Metadata trailers = (Metadata) this.d;
                listener.closed((Status) this.b, progress, trailers);
                return;
            }
            default:
                // Releases the shared resource once nothing references it any more
                synchronized ((SharedResourceHolder) this.e) {
                    // refCount is read under the holder's lock, so an instance that still has a
                    // reference stays open.
                    if (((ResourceInstance) this.b).refCount == 0) {
                        try {
                            ((Resource) this.c).close(this.d);
                        } finally {
                            ((SharedResourceHolder) this.e).instances.remove((Resource) this.c);
                            if (((SharedResourceHolder) this.e).instances.isEmpty()) {
                                ((SharedResourceHolder) this.e).destroyer.shutdown();
                                ((SharedResourceHolder) this.e).destroyer = null;
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * The boolean is not stored; it only gives this overload a distinct signature.
     */
    public T_2(Object receiver, Object first, Object second, Object third, int kind, boolean receiverFirst) {
        this.a = kind;
        this.e = receiver;
        this.b = first;
        this.c = second;
        this.d = third;
    }
}
