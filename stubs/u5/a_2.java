// Stand-in for Firebase analytics' connector (the interface other Firebase parts log through).
package u5;

public interface a_2 {
}
