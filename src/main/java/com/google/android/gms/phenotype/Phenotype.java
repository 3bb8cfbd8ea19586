/*
 * Holds a static client key and a client builder that takes no options and, when the class loads,
 * constructs from them an Api named Phenotype.API; the private constructor stops instances.
 */
package com.google.android.gms.phenotype;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.phenotype.zzd;
import com.google.android.gms.internal.phenotype.zze;

@KeepForSdk
public final class Phenotype {

	private static final Api.ClientKey<zze> a =
			new Api.ClientKey<zze>();

	private static final Api.AbstractClientBuilder<zze, Api.ApiOptions.NoOptions> b =
			new f();

	static {
		new Api<Api.ApiOptions.NoOptions>("Phenotype.API", b, a);
		new zzd();
	}

	private Phenotype() {}
}
