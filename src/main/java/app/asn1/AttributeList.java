/*
 * Holds one set of attribute pairs, built from a single name and value, from an array of pairs, or
 * from a given set. Pairs are read back by converting each set element with
 * AttributePair.getInstance2.
 */
package app.asn1;

import app.asn1.core.AbstractAsn1Element;
import app.asn1.core.Asn1Element;
import app.asn1.core.ElementSet;
import app.asn1.core.ElementVector;
import app.asn1.core.EncodedSet;
import app.asn1.core.Identifier;
import app.asn1.core.PrimitiveElement;
import app.asn1.core.SetupCompleteDirections;

public class AttributeList extends AbstractAsn1Element {
    public ElementSet items;

    public AttributeList(Identifier name, Asn1Element value) {
        ElementVector v = new ElementVector();

        v.elements.addElement(name);
        v.elements.addElement(value);

        // The resulting set holds exactly one element: the name-then-value sequence.
        items = new EncodedSet(new SetupCompleteDirections(v));
    }

    public AttributeList(AttributePair[] pairs) {
        items = new EncodedSet(pairs);
    }

    public AttributeList(ElementSet seq) {
        this.items = seq;
    }

    public AttributePair getFirst() {
        if (items.size() == 0) {
            return null;
        }

        // An empty set gives null instead of an exception.
        return AttributePair.getInstance2(items.elementAt(0));
    }

    public AttributePair[] toArray() {
        AttributePair[] val = new AttributePair[items.size()];
        for (int i = 0; i != val.length; i++) {
            val[i] = AttributePair.getInstance2(items.elementAt(i));
        }
        return val;
    }

    public boolean hasMultiple() {
        // True only for two or more pairs; an empty list counts as single.
        return items.size() > 1;
    }

    @Override
    public PrimitiveElement toASN1Primitive() {
        // Returns the stored set itself, not a copy.
        return items;
    }
}
