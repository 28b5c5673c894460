package policy;

/** The policy of the "word" data type. */
public class WordPolicy extends StatsPolicy {
    public static final WordPolicy instance = new WordPolicy();
}
