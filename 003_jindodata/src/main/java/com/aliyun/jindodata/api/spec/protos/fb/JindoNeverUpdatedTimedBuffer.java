package com.aliyun.jindodata.api.spec.protos.fb;

public class JindoNeverUpdatedTimedBuffer extends JindoTimedBuffer {
  
  /**
   * Shares tb's buffer and state; last access stays at tb's value.
   */
  public JindoNeverUpdatedTimedBuffer(JindoTimedBuffer tb) {
    super(tb);
  }
  
  @Override
  public void touch() {
    // Do nothing. The last access time of this buffer is never updated.
  }

}
