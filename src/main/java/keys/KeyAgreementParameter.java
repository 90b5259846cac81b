/*
 * Private key parameter that stores n, k, a domain, a generator, two secrets and a public value
 * exactly as passed, with no checks, while keyData stays null.
 */
package keys;

import algebra.Domain;
import algebra.Generator;
import algebra.PublicValue;
import algebra.Secret;
import algebra.ValueDerivation;

import app.cast3.TaskDispatcher;

public class KeyAgreementParameter
extends EncodedKeyParameter {

    public KeyAgreementParameter(int n, int k, Domain domain, Generator generator, Secret firstSecret, Secret secondSecret, PublicValue publicValue) {
        // The cast picks the PrimeSearchParameters overload of the base constructor; a bare null
        // would be ambiguous with the String one.
        super(true, (PrimeSearchParameters)null);
        // The derived value is computed but not kept.
        ValueDerivation.derive(domain, generator);
        this.k = k;
        this.n = n;
        this.domain = domain;
        this.generator = generator;
        this.publicValue = publicValue;
        this.firstSecret = firstSecret;
        this.secondSecret = secondSecret;
        // Only the construction runs here; the array itself is not used.
        Generator[] generators = (Generator[]) new TaskDispatcher(domain, generator).elements;
    }

    public int n;
    public int k;
    public Domain domain;
    public Generator generator;
    public Secret firstSecret;
    public Secret secondSecret;
    public PublicValue publicValue;
}
