/*
 * Immutable GraphQL error value made of a message, source locations and custom attributes, with
 * value-based equals, hashCode and toString. The constructor wraps the given list and map in
 * unmodifiable views rather than copies. Callers cannot change them through this object, but later
 * changes to the originals still show through. Location pairs a line and a column and has its own
 * equality and text form.
 */
package app.graphql;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GraphqlError {
    public final Map<String, Object> customAttributes;
    public final List<Location> locations;
    public final String message;

    public static class Location {
        public final long column;
        public final long line;

        public Location(long line, long column) {
            this.line = line;
            this.column = column;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // This is an exact class check, so an instance of a subclass never equals a Location.
            if (obj == null || Location.class != obj.getClass()) {
                return false;
            }
            Location location = (Location) obj;
            return this.line == location.line && this.column == location.column;
        }

        @Override
        public int hashCode() {
            long line = this.line;
            long column = this.column;
            return (((int) (line ^ (line >>> 32))) * 31) + ((int) (column ^ (column >>> 32)));
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Location{line=");
            builder.append(this.line);
            builder.append(", column=");
            builder.append(this.column);
            builder.append('}');
            return builder.toString();
        }
    }

    public GraphqlError(String message, List<Location> locations, Map<String, Object> customAttributes) {
        this.message = message;
        // A null locations list or customAttributes map throws NullPointerException here, because
        // the unmodifiable wrappers reject null.
        this.locations = Collections.unmodifiableList(locations);
        this.customAttributes = Collections.unmodifiableMap(customAttributes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GraphqlError)) {
            return false;
        }
        GraphqlError error = (GraphqlError) o;
        String str = this.message;
        // message may be null and is compared null-safely. locations and customAttributes are
        // never null after construction, so they need no check.
        if ((str != null ? !str.equals(error.message) : error.message != null) || !this.locations.equals(error.locations) || !this.customAttributes.equals(error.customAttributes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.message;
        // Computes (messageHash * 31 + locationsHash) * 31 + attributesHash, using 0 for a null
        // message, which keeps it consistent with equals.
        return this.customAttributes.hashCode() + ((this.locations.hashCode() + ((str != null ? str.hashCode() : 0) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Error{message='");
        // appendDelimited adds the message, the closing quote and the next label, so message "x"
        // starts the text as Error{message='x', locations=.
        StringAppender.appendDelimited(builder, this.message, '\'', ", locations=");
        builder.append(this.locations);
        builder.append(", customAttributes=");
        builder.append(this.customAttributes);
        builder.append('}');
        return builder.toString();
    }
}
