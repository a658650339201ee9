// Stand-in for Kawa's gnu.mapping.CallContext: where a match call leaves the procedure and arguments.
package gnu.mapping;

public class CallContext {
    public Procedure proc;
    public int pc;
    public Object value1;
}
