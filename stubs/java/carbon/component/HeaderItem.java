// Stand-in for Carbon's HeaderItem: what a header row shows.
package carbon.component;

public interface HeaderItem {
    String getTitle();
}
