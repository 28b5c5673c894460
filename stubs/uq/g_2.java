// Stand-in for kotlinx-serialization's JsonDecoder: its Json (e) and the current element (m).
package uq;
public interface g_2 {
    a_2 e();
    h_2 m();
}
