// Stand-in for kotlin.time.DurationUnit: each unit holds its TimeUnit.
package gq;
import java.util.concurrent.TimeUnit;
public enum c {
    NANOSECONDS(TimeUnit.NANOSECONDS), MICROSECONDS(TimeUnit.MICROSECONDS), MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS), MINUTES(TimeUnit.MINUTES), HOURS(TimeUnit.HOURS), DAYS(TimeUnit.DAYS);
    public final TimeUnit a;
    c(TimeUnit unit) { a = unit; }
}
