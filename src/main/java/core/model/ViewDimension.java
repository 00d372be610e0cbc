/*
 * Width and height pair whose equality and hash use both values. The fields are public and not
 * final, so changing one after the object is stored as a hash key changes its hash.
 */
package core.model;

public final class ViewDimension {

    public int height;

    public int width;

    public ViewDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewDimension)) {
            return false;
        }
        ViewDimension viewDimension = (ViewDimension) other;
        return this.width == viewDimension.width && this.height == viewDimension.height;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so width 2 and height 3 give 31*2+3 = 65.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ViewDimension(width=");
        sb.append(this.width);
        sb.append(", height=");
        return sb.append(this.height).append(')').toString();
    }
}
