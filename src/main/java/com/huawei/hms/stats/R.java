package com.huawei.hms.stats;

public final class R
{
   private R() {}
   public static final class string
   {
      private string() {}
      public final static int app_name = 0x7f0b000f;
   }
}
