package u9;

/** The entry point HiltBaseActivity reads its view-model factory's parts from (the activity component). */
public interface a_2 {
}
