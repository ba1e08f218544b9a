// Plain stand-in for the entry type that ItemListProvider lists.
package unnamed;

public final class ListItem {
}
