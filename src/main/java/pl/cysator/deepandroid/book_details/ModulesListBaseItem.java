/*
 * Type tag shared by all rows of the book details list, read by the adapter and presenter before
 * casting.
 */
package pl.cysator.deepandroid.book_details;

public abstract class ModulesListBaseItem {

    public static final int TYPE_MODULE = 0;
    public static final int TYPE_UNIT = 1;

    private int type;

    public ModulesListBaseItem(int type) {
        this.type = type;
    }

    public int getType(){
        return type;
    }
}
