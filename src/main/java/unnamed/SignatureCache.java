/*
 * Memoises a SHA-256-based signature string for each rm0 key in a 1000-entry xq0 cache. The cache
 * is locked only around the lookup and the store.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class SignatureCache {
    private final xq0<rm0, String> cache = new xq0<>(1000);

    public String getSignature(rm0 toSign) {

        String signature;
        synchronized (this.cache) {
            signature = this.cache.g(toSign);
        }

        // The digest is computed outside the lock, so two threads that both miss on one key each
        // compute it, and the later store remains.
        if (signature == null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                toSign.a(messageDigest);
                signature = o22.l(messageDigest.digest());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            synchronized (this.cache) {
                this.cache.a(toSign, signature);
            }
        }

        return signature;
    }
}
