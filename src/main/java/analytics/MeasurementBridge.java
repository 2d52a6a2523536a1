/*
 * Adapts a zzff delegate to the zzlx interface by forwarding each call to one delegate method,
 * passing arguments and return values straight through. Apart from the delegate reference, it
 * holds no state and does no work of its own. What matters here is the method mapping. Only zza
 * and zzb keep their names on both sides, while every other call lands on a differently named
 * delegate method, so any change must keep each pairing intact.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzff;
import com.google.android.gms.measurement.internal.zzkb;
import com.google.android.gms.measurement.internal.zzkc;
import com.google.android.gms.measurement.internal.zzlx;

import java.util.List;
import java.util.Map;

public final class MeasurementBridge implements zzlx {
	/**
	 * Every forwarded call goes to this object, fixed at construction.
	 */
	public final zzff delegate;

	public MeasurementBridge(zzff delegate) {
		this.delegate = delegate;
	}

	@Override
	public final int zza(String str) {
		return delegate.zza(str);
	}

	@Override
	public final long zzb() {
		return delegate.zzb();
	}

	/**
	 * From here on the interface name and the delegate name differ, for example zzg goes to zzi
	 * and zzh to zzm.
	 */
	@Override
	public final Object zzg(int i) {
		return delegate.zzi(i);
	}

	@Override
	public final String zzh() {
		return delegate.zzm();
	}

	@Override
	public final String zzi() {
		return delegate.zzn();
	}

	@Override
	public final String zzj() {
		return delegate.zzo();
	}

	@Override
	public final String zzk() {
		return delegate.zzp();
	}

	@Override
	public final List zzm(String str, String str2) {
		return delegate.zzq(str, str2);
	}

	@Override
	public final Map zzo(String str, String str2, boolean z) {
		return delegate.zzr(str, str2, z);
	}

	@Override
	public final void zzp(String str) {
		delegate.zzv(str);
	}

	@Override
	public final void zzq(String str, String str2, Bundle bundle) {
		delegate.zzw(str, str2, bundle);
	}

	@Override
	public final void zzr(String str) {
		delegate.zzx(str);
	}

	@Override
	public final void zzs(String str, String str2, Bundle bundle) {
		delegate.zzz(str, str2, bundle);
	}

	@Override
	public final void zzt(String str, String str2, Bundle bundle, long j) {
		delegate.zzA(str, str2, bundle, j);
	}

	@Override
	public final void zzu(zzkc zzkc) {
		delegate.zzC(zzkc);
	}

	@Override
	public final void zzv(Bundle bundle) {
		delegate.zzF(bundle);
	}

	@Override
	public final void zzw(zzkb zzkb) {
		delegate.zzK(zzkb);
	}

	@Override
	public final void zzx(zzkc zzkc) {
		delegate.zzQ(zzkc);
	}
}
