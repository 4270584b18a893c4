package u7;

/** An item picked in u7.c_2's list (LiveDataObserver kind 1 tells the fragment whether there is one). */
public class e_2 {
}
