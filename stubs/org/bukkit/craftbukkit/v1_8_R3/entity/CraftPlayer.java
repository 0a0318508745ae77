// Stand-in for CraftBukkit's CraftPlayer: prints its messages after its name.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
  private final String name;
  private final EntityPlayer handle = new EntityPlayer();

  public CraftPlayer(String name, int ping) {
    this.name = name;
    // Fixed here; a real server updates it from keep-alive replies.
    handle.ping = ping;
  }

  public EntityPlayer getHandle() {
    return handle;
  }

  public String getName() {
    return name;
  }

  public void sendMessage(String message) {
    System.out.println("[" + name + "] " + message);
  }
}
