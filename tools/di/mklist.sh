cd "$DI_ROOT/tools/di"
cat "$DI_ROOT/core-group.txt" > mylist.txt
sort -u additions.txt | grep -vxF -f "$DI_ROOT/core-group.txt" | grep -vxF -f "$DI_ROOT/build-files.txt" >> mylist.txt
cp mylist.txt extra.txt
wc -l < mylist.txt
