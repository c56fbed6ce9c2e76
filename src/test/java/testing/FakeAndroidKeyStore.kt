// Stand-in for the device's AndroidKeyStore, which Robolectric lacks: an in-memory key store and an
// AES key generator under that provider name, so the app's encrypted preferences open under test.
package testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Registers in-memory key store and AES key generator classes under the provider name the app asks
 * for, so opening the app's encrypted preferences works under test. Keys are kept in one map
 * shared by both classes: the generator writes each new key under its spec's alias, and the store
 * reads, lists and deletes from that same map.
 */
object FakeAndroidKeyStore {
    /**
     * Used both as the provider's name and in its service keys, so
     * KeyStore.getInstance("AndroidKeyStore") and KeyGenerator.getInstance("AES",
     * "AndroidKeyStore") both resolve to the classes below.
     */
    private const val NAME = "AndroidKeyStore"
    /**
     * install never clears this map, so keys from earlier generate calls stay visible to later
     * store lookups.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    /** Each Robolectric sandbox loads its own classes, so the provider is put in afresh per test. */
    fun install() {
        // addProvider does nothing and returns -1 while a provider of the same name is installed,
        // so the old one is removed first.
        Security.removeProvider(NAME)
        Security.addProvider(object : Provider(NAME, "1.0", "in-memory key store") {
            init {
                // The JCA creates these engines by reflection from the class name, so both classes
                // need public no-argument constructors.
                put("KeyStore.$NAME", Store::class.java.name)
                put("KeyGenerator.AES", AesGenerator::class.java.name)
            }
        })
    }

    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        /**
         * Only Key objects are stored: raw key bytes and certificate entries are refused, and
         * certificate lookups always answer null or false.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        override fun engineInit(random: SecureRandom?) {}
        /**
         * A spec of any other type throws ClassCastException. engineGenerateKey needs this spec,
         * and the two other init methods set none.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineGenerateKey(): SecretKey {
            // keySize is in bits, so 128 gives 16 bytes. A size that is not positive falls back to
            // 32 bytes.
            val bytes = ByteArray(spec!!.keySize.takeIf { it > 0 }?.div(8) ?: 32).also { SecureRandom().nextBytes(it) }
            // Generating again under the same alias replaces the earlier key.
            return SecretKeySpec(bytes, "AES").also { keys[spec!!.keystoreAlias] = it }
        }
    }
}
