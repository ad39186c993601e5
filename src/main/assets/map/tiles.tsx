<tileset version="1.10" name="tiles" tilewidth="48" tileheight="48" tilecount="5" columns="5"><image source="tiles.png" width="240" height="48"/></tileset>
