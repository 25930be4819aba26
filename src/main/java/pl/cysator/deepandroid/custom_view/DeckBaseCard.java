/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package pl.cysator.deepandroid.custom_view;

public class DeckBaseCard {
}
