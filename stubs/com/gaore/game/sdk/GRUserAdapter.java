// Stand-in for the Gaore SDK framework's base of a channel's user plug-in.
package com.gaore.game.sdk;

public abstract class GRUserAdapter {
}
