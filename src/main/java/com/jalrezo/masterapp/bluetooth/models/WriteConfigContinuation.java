package com.jalrezo.masterapp.bluetooth.models;

/**
 * Auto-generated continuation class for suspend function.
 */
public final class WriteConfigContinuation extends Mb.c_2 {
    public int label;
    public SmartRefDevice session;
    public Object result;
    public final SmartRefDevice owner;
    public Jd.j_2 channel;
    public Kb.c_2 completion;
    public Object savedArg;
    public WriteConfigContinuation(SmartRefDevice owner, Mb.c_2 completion) {
super(completion);
        this.owner = owner;
}
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption; readDrareFen clears it and jumps to the stored
        // label.
        label |= Integer.MIN_VALUE;
        // Resuming re-enters readDrareFen, not a write, despite the class name.
        return owner.readDrareFen(this);
    }
}
