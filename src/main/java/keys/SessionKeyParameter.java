/*
 * Private key parameter whose public value is derived from the domain and generator by
 * ValueDerivation.derive instead of being passed in; the string becomes keyData, and n, k and the
 * secret are stored as given.
 */
package keys;

import algebra.Domain;
import algebra.Generator;
import algebra.PublicValue;
import algebra.Secret;
import algebra.ValueDerivation;

import app.cast3.TaskDispatcher;

public class SessionKeyParameter
extends EncodedKeyParameter {

    public SessionKeyParameter(int n, int k, Domain domain, Generator generator, Secret secret, String value) {
        super(true, value);
        // Derived before any field is set, from the arguments alone.
        PublicValue derived = ValueDerivation.derive(domain, generator);
        this.n = n;
        this.k = k;
        this.domain = domain;
        this.generator = generator;
        this.publicValue = derived;
        this.secret = secret;
        // Only the construction runs here; the array itself is not used.
        Generator[] generators = (Generator[]) new TaskDispatcher(domain, generator).elements;
    }

    public int n;
    public int k;
    public Domain domain;
    public Generator generator;
    public PublicValue publicValue;
    public Secret secret;
}
