/*
 * Reports a box's name, its IP and whether it is online.
 */
package com.valrarel.api.dtos.subs;

public class IsOnlineObject
{
    public boolean is_online;
    public String name;
    public String box_ip;
}
