/*
 * Plain Holder carrying an identifier value and an array of associated values.
 */
package app.holder;

import app.values.TypedValue2;

public class ParameterHolder implements Holder {
    public TypedValue2 identifier;
    public Object[] values;
}
