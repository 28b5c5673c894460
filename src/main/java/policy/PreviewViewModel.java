package policy;

/** The policy of the "word" data type. */
public class PreviewViewModel extends StatsPolicy {
    public static final PreviewViewModel instance = new PreviewViewModel();
}
