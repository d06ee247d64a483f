package unnamed

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec

/**
 * The approver's P-256 key in the Android keystore. Callers lock on this object to keep a read,
 * compare and delete of the key together. (The first commit had these members inside
 * KeepSignPolicyHelper's companion.)
 */
object EmptyKey {
	private const val ATTEST_ALIAS = "keep_approver_p256"
	private const val PROBE_ALIAS = "keep_approver_strongbox_probe"

	// Checks whether a StrongBox-backed signing key can be created and used;
	// the probe key is deleted afterwards.
	@JvmStatic
	fun probeStrongBox(): Boolean {
		return try {
			val spec = KeyGenParameterSpec.Builder(PROBE_ALIAS, KeyProperties.PURPOSE_SIGN)
				.setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
				.setDigests(KeyProperties.DIGEST_SHA256)
				.setIsStrongBoxBacked(true).build()
			val pair = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")
				.apply { initialize(spec) }.generateKeyPair()
			val s = Signature.getInstance("SHA256withECDSA")
			s.initSign(pair.private)
			// Signing forces the key to be used, not only created; any exception means no
			// usable StrongBox.
			s.update(ByteArray(32)); s.sign() // trigger keystore round-trip
			true
		} catch (e: Exception) { false }
		finally { runCatching {
			KeyStore.getInstance("AndroidKeyStore").run { load(null); deleteEntry(PROBE_ALIAS) } } }
	}

	// Creates the P-256 approver key in the Android keystore; every use needs
	// user authentication with the device credential.
	@JvmStatic
	fun createApproverKey(attestationChallenge: ByteArray, strongBox: Boolean) {
		val auth = KeyProperties.AUTH_DEVICE_CREDENTIAL
		val spec = KeyGenParameterSpec.Builder(ATTEST_ALIAS, KeyProperties.PURPOSE_SIGN)
			.setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
			.setDigests(KeyProperties.DIGEST_SHA256)
			.setUserAuthenticationRequired(true)
			.setUserAuthenticationParameters(0, auth) // 0 = per-use
			.setInvalidatedByBiometricEnrollment(true)
			.setAttestationChallenge(attestationChallenge)
			.setIsStrongBoxBacked(strongBox)
			.build()
		KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")
			.apply { initialize(spec) }.generateKeyPair()
	}

	// The SEC1 compressed P-256 public key of the approver key (33 bytes).
	@JvmStatic
	fun approverPublicKeyCompressed(): ByteArray {
		val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
		val pub = ks.getCertificate(ATTEST_ALIAS)?.publicKey as? ECPublicKey
			?: throw IllegalStateException("no approver key")
		val x = pub.w.affineX; val y = pub.w.affineY
		// BigInteger.toByteArray adds a leading zero sign byte when the top bit is set (33
		// bytes), and trims leading zeros (fewer than 32), so the last 32 bytes are kept here.
		var xb = x.toByteArray()
		if (xb.size > 32) xb = xb.copyOfRange(xb.size - 32, xb.size)
		// Prefix 0x02 for even y, 0x03 for odd y.
		val out = ByteArray(33); out[0] = if (y.testBit(0)) 0x03 else 0x02
		// Right-aligns shorter values, so a 31-byte x lands at offset 2 with out[1] left zero.
		System.arraycopy(xb, 0, out, 33 - xb.size, xb.size)
		return out
	}

	// Deletes the approver key from the Android keystore.
	@JvmStatic
	fun deleteApproverKey() {
		// Errors, including a missing key, are ignored.
		runCatching { KeyStore.getInstance("AndroidKeyStore")
			.apply { load(null) }.deleteEntry(ATTEST_ALIAS) }
	}
}
