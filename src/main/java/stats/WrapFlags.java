package stats;

/** The two header bytes of a wrapped payload: a flag and the data type code. */
public class WrapFlags {
    public boolean flag;
    public int typeCode;
}
