// Stand-in for the v1_8_R3 server's internal player: only its ping.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
  public int ping;
}
