/*
 * Declares what a sign-policy store offers: reading and setting a global policy and per-app,
 * per-operation overrides, checking adoption, and resolving the effective policy and mode;
 * INSTANCE refers to the single Companion instance.
 */
package io.privkey.keep.uniffi;

public interface SignPolicyStoreInterface {

	Companion INSTANCE = Companion.$$INSTANCE;

	boolean adoptLegacyOverride(String app, String operation);

	boolean adoptedByAnother(String app, String operation);

	SignPolicySelection appOverride(String app, String operation);

	SignPolicySelection effectivePolicy(String app, String operation);

	PolicyMode effectivePolicyMode(String app, String operation);

	SignPolicySelection globalPolicy();

	boolean setAppOverride(String app, String operation, SignPolicySelection policy);

	boolean setGlobalPolicy(SignPolicySelection policy);

	final class Companion {

		static final Companion $$INSTANCE = new Companion();

		private Companion() {
		}
	}

}
