/*
 * Callback set for channel events: one method for an opened channel and three for the closing of
 * the whole channel, its input side or its output side, each of those three with a reason and an
 * error code.
 */
package wearable.data;

import com.google.android.gms.wearable.Channel;

@Deprecated
public interface ChannelCallbacks {
   void onChannelOpened(Channel channel);

   void onChannelClosed(Channel channel, int reason, int errorCode);

   void onInputClosed(Channel channel, int reason, int errorCode);

   void onOutputClosed(Channel channel, int reason, int errorCode);
}
