/*
 * Pairs an Identifier name with an ASN.1 value, read from or written as a two-element sequence in
 * name-then-value order.
 */
package app.asn1;

import app.asn1.core.AbstractAsn1Element;
import app.asn1.core.Asn1Element;
import app.asn1.core.ElementSequence;
import app.asn1.core.ElementVector;
import app.asn1.core.Identifier;
import app.asn1.core.PrimitiveElement;
import app.asn1.core.SetupCompleteDirections;

public class AttributePair extends AbstractAsn1Element {
    public Identifier name;
    public Asn1Element value;

    /**
     * Passes an existing pair through, rejects null with IllegalArgumentException, and otherwise
     * reads obj as a sequence.
     */
    public static AttributePair getInstance2(Object obj) {
        if (obj instanceof AttributePair)
            return (AttributePair) obj;
        if (obj == null)
            throw new IllegalArgumentException("null value in getInstance()");

        return new AttributePair(ElementSequence.from(obj));
    }

    public AttributePair(Identifier name, Asn1Element value) {
        this.name = name;
        this.value = value;
    }


    public AttributePair(ElementSequence seq) {
        // Element 0 must be an Identifier or the cast throws ClassCastException; any elements
        // after index 1 are ignored.
        this.name = (Identifier) seq.elementAt(0);
        this.value = seq.elementAt(1);
    }

    @Override
    public PrimitiveElement toASN1Primitive() {
        // A new name-then-value sequence is built on each call, so the encoding follows later
        // changes to the public fields.
        ElementVector v = new ElementVector();
        v.elements.addElement(name);
        v.elements.addElement(value);

        return new SetupCompleteDirections(v);
    }
}
