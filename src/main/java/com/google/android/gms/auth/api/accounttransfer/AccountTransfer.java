/*
 * Holds a static client key and client builder and, when the class loads, constructs from them an
 * Api named AccountTransfer.ACCOUNT_TRANSFER_API; the private constructor stops instances.
 */
package com.google.android.gms.auth.api.accounttransfer;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzw;
import com.google.android.gms.internal.auth.zzx;

public final class AccountTransfer {

	private static final Api.ClientKey<zzx> a = new Api.ClientKey<zzx>();

	private static final Api.AbstractClientBuilder<zzx, zzq> b =
			new a();

	static {
		new Api<zzq>("AccountTransfer.ACCOUNT_TRANSFER_API", b, a);
		new zzw();
		new zzw();
	}

	private AccountTransfer() {}
}
