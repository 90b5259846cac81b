/*
 * Wraps a sequence of attribute lists as one ASN.1 choice element whose encoding is built from the
 * entries array. Each instance holds a ValidationContext, which decides the looser equality in
 * equals and the text form in toString. equals compares encodings first and asks the context only
 * when they differ. hashCode folds every pair's name and normalized value text into a cached
 * value.
 */
package app.asn1;

import java.util.Enumeration;
import java.util.Objects;

import app.asn1.core.AbstractAsn1Element;
import app.asn1.core.Asn1Element;
import app.asn1.core.ChoiceElement;
import app.asn1.core.ElementSequence;
import app.asn1.core.ElementSet;
import app.asn1.core.PrimitiveElement;
import app.asn1.core.SetupCompleteDirections;

import app.asn1.style.ValidationContext;
import app.asn1.style.DefaultValues;
import app.asn1.style.NameUtils;

public class AttributeCollection extends AbstractAsn1Element implements ChoiceElement {
    /**
     * The String constructor, getInstance and equals all use this context; replacing it affects
     * collections created afterwards, not existing ones.
     */
    public static ValidationContext defaultContext = DefaultValues.INSTANCE;

    public AttributeList[] entries;
    public ValidationContext context;
    /**
     * hashComputed and cachedHash memoize hashCode; nothing resets them, so the first computed
     * value is returned for the life of the object.
     */
    public boolean hashComputed;
    public int cachedHash;

    public AttributeCollection(String val) {
        this(defaultContext, defaultContext.fromString(val));
    }

    /**
     * Returns the same object for a collection and null for null; any other input is read as a
     * sequence under the default context.
     */
    public static AttributeCollection getInstance(Object obj) {
        if (obj instanceof AttributeCollection) {
            return (AttributeCollection) obj;
        } else if (obj != null) {
            return new AttributeCollection(defaultContext, ElementSequence.from(obj));
        }
        return null;
    }

    /**
     * Unlike getInstance, this always returns a new object for a collection, so the given context
     * replaces the old one while the entries array is shared with the source.
     */
    public static AttributeCollection getInstanceWithContext(ValidationContext context, Object obj) {
        if (obj instanceof AttributeCollection) {
            return new AttributeCollection(context, (AttributeCollection) obj);
        } else if (obj != null) {
            return new AttributeCollection(context, ElementSequence.from(obj));
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof AttributeCollection || o instanceof ElementSequence)) {
            return false;
        }

        PrimitiveElement other = ((Asn1Element) o).toASN1Primitive();

        if (this.toASN1Primitive().equals(other)) {
            return true;
        }

        // The other side is rebuilt under the default context, and this collection's context
        // decides; any exception, such as a parse failure, yields false.
        try {
            return context.areEqual(this, new AttributeCollection(defaultContext, ElementSequence.from(((Asn1Element) o).toASN1Primitive())));
        } catch (Exception ignore) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (hashComputed) {
            return cachedHash;
        }

        // XOR over all attribute pairs, so the hash does not depend on their order
        int hash = 0;

        hashComputed = true;

        Objects.requireNonNull(context);

        AttributeList[] entries = getEntries();

        // Two identical pairs cancel out: with pairs (n,v),(n,v) the XOR of their hashes is 0, the
        // same as for an empty collection.
        for (int i = 0; i != entries.length; i++) {
            if (entries[i].hasMultiple()) {
                AttributePair[] pairs = entries[i].toArray();
                for (int j = 0; j != pairs.length; j++) {
                    hash ^= pairs[j].name.hashCode();
                    // Values hash through NameUtils.normalize of their text form rather than
                    // through their encoding.
                    hash ^= NameUtils.normalize(NameUtils.valueToText(pairs[j].value)).hashCode();
                }
            } else {
                hash ^= entries[i].getFirst().name.hashCode();
                hash ^= NameUtils.normalize(NameUtils.valueToText(entries[i].getFirst().value)).hashCode();
            }
        }

        cachedHash = hash;

        return hash;
    }

    /**
     * An element that is already an AttributeList is kept, a null stays null, and anything else is
     * read as a set and wrapped; the array length equals entries.size().
     */
    public AttributeCollection(ValidationContext context, ElementSequence entries) {
        this.context = context;
        this.entries = new AttributeList[entries.size()];

        int index = 0;
        Enumeration e = entries.elements();
        while (e.hasMoreElements()) {
            Object element = e.nextElement();
            this.entries[index++] = element instanceof AttributeList ? (AttributeList) element : element != null ? new AttributeList(ElementSet.from(element)) : null;
        }
    }

    public AttributeCollection(ValidationContext context, AttributeCollection attrCollection) {
        // The array is shared, not copied, so both collections see changes to its slots.
        this.entries = attrCollection.entries;
        this.context = context;
    }

    public AttributeCollection(ValidationContext context, AttributeList[] entries) {
        this.entries = entries;
        this.context = context;
    }

    /**
     * Returns a copy of the entries.
     *
     * @return AttributeList[]
     */
    public AttributeList[] getEntries() {
        // The copy is shallow: the AttributeList objects themselves are still shared with this
        // collection.
        AttributeList[] list = new AttributeList[entries.length];

        System.arraycopy(entries, 0, list, 0, list.length);

        return list;
    }

    // SEQUENCE OF AttributeList
    @Override
    public PrimitiveElement toASN1Primitive() {
        // A new wrapper is built on each call over the live entries array.
        return new SetupCompleteDirections(entries);
    }

    @Override
    public String toString() {
        // Formatting is left entirely to the context, so the same entries can print differently
        // under different contexts.
        return context.format(this);
    }
}
