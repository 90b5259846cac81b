package keys;

import algebra.PrimeChecker;

import org.spongycastle.crypto.CipherParameters;

/**
 * Carries no fields, so every instance is alike.
 */
public class PrimeSearchParameters
implements CipherParameters {
    public PrimeSearchParameters() {
        // Steps over odd values from 2049 until one passes the check; the result is not kept.
        for (int i = 2049; i < 4096 && !PrimeChecker.isPrime(i); i += 2) {
        }
    }
}
